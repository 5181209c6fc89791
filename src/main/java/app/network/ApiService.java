package app.network;

import app.network.model.CodeDescResponse;
import app.network.model.DetailIdResponse;
import app.network.model.DriverLoginResponse;
import app.network.model.ExpenseResponse;
import app.network.model.AckResponse;
import app.network.model.AdvanceResponse;
import app.network.model.ResultResponse;
import app.network.model.StatusResponse;
import app.network.model.SuccessResponse;
import app.network.model.TripDetailsResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the driver API; each call posts the given request body.
 */
public interface ApiService {

    //Login Request :-

    @POST("Login")
    Call<DriverLoginResponse> login(@Body RequestBody requestBody);

    //get Driver Details Request :-

    @POST("GetDriverDetails")
    Call<TripDetailsResponse> getDriverDetails(@Body RequestBody requestBody);

    //Get Driver Status List Request :-

    @POST("DriverStatusList")
    Call<CodeDescResponse> getDriverStatusList(@Body RequestBody requestBody);

    //Update Driver Status Request :-

    @POST("UpdateDriverStatus")
    Call<SuccessResponse> updateDriverStatus(@Body RequestBody requestBody);

    //Get DC code Request :-

    @POST("GetDCCode")
    Call<ResultResponse> getDcCode(@Body RequestBody requestBody);

    //Get Challan Details Code Request :-

    @POST("GetChallanDetails")
    Call<StatusResponse> getChallanDetails(@Body RequestBody requestBody);

    //get expense Type List Request :-

    @POST("ExpenseTypeList")
    Call<DetailIdResponse> getExpenseTypeList(@Body RequestBody requestBody);

    //add Expense Request :-

    @POST("AddExpense")
    Call<AckResponse> addExpense(@Body RequestBody requestBody);

    //remove Expense Request :-

    @POST("RemoveExpense")
    Call<AckResponse> removeExpense(@Body RequestBody requestBody);

    //Get Expense Details Request :-

    @POST("ExpenseDetails")
    Call<ExpenseResponse> getExpenseDetails(@Body RequestBody requestBody);

    //Get Advance Details Request :-

    @POST("AdvanceDetails")
    Call<AdvanceResponse> getAdvanceDetails(@Body RequestBody requestBody);

    //Update FCM Token Request :-

    @POST("UpdateFCMToken")
    Call<StatusResponse> updateFcmToken(@Body RequestBody requestBody);
}
