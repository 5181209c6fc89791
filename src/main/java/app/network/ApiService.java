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

import e.e0;

import g.t.l;

/**
 * Retrofit endpoints of the driver API; each call posts the given request body.
 */
public interface ApiService {

    //Login Request :-

    @l("Login")
    g.b_2<DriverLoginResponse> login(@g.t.a_2 e0 requestBody);

    //get Driver Details Request :-

    @l("GetDriverDetails")
    g.b_2<TripDetailsResponse> getDriverDetails(@g.t.a_2 e0 requestBody);

    //Get Driver Status List Request :-

    @l("DriverStatusList")
    g.b_2<CodeDescResponse> getDriverStatusList(@g.t.a_2 e0 requestBody);

    //Update Driver Status Request :-

    @l("UpdateDriverStatus")
    g.b_2<SuccessResponse> updateDriverStatus(@g.t.a_2 e0 requestBody);

    //Get DC code Request :-

    @l("GetDCCode")
    g.b_2<ResultResponse> getDcCode(@g.t.a_2 e0 requestBody);

    //Get Challan Details Code Request :-

    @l("GetChallanDetails")
    g.b_2<StatusResponse> getChallanDetails(@g.t.a_2 e0 requestBody);

    //get expense Type List Request :-

    @l("ExpenseTypeList")
    g.b_2<DetailIdResponse> getExpenseTypeList(@g.t.a_2 e0 requestBody);

    //add Expense Request :-

    @l("AddExpense")
    g.b_2<AckResponse> addExpense(@g.t.a_2 e0 requestBody);

    //remove Expense Request :-

    @l("RemoveExpense")
    g.b_2<AckResponse> removeExpense(@g.t.a_2 e0 requestBody);

    //Get Expense Details Request :-

    @l("ExpenseDetails")
    g.b_2<ExpenseResponse> getExpenseDetails(@g.t.a_2 e0 requestBody);

    //Get Advance Details Request :-

    @l("AdvanceDetails")
    g.b_2<AdvanceResponse> getAdvanceDetails(@g.t.a_2 e0 requestBody);
}
