/*
 * Reads the device position from the GPS and network location providers and keeps it in public
 * fields for callers to read. The constructor checks which providers are on, returns early if
 * neither location permission is granted, registers itself for updates and seeds location,
 * latitude and longitude from each provider's last known fix. When both providers are on, the
 * network block runs second and replaces the stored fix if it has one. Later fixes arrive through
 * onLocationChanged, and showSettingsAlert lets the user open the system location settings.
 */
package app.location;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

public class LocationService extends Service implements LocationListener {

    /**
     * Used here for the system service and permission checks, and by LocationSettingsClickListener
     * to start the settings screen and by showSettingsAlert to build the alert.
     */
    public final Context context;

    // flag for GPS status
    public boolean gpsEnabled = false;

    // flag for network status
    public boolean networkEnabled = false;

    // set once at least one provider is enabled and location permission is granted
    public boolean canGetLocation = false;

    public Location location; // location
    public double latitude; // latitude
    public double longitude; // longitude

    // Declaring a Location Manager
    public LocationManager locationManager;

    /**
     * All setup runs at construction, so the fields are filled as soon as the object exists;
     * canGetLocation ends false when no provider is on or neither permission is granted.
     */
    public LocationService(Context context) {
        this.context = context;
        try {
            // LOCATION_SERVICE is the Context constant, inherited here through Service.
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);

            // getting GPS status
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With neither provider on, only a short toast is shown and canGetLocation stays
            // false.
            if (!gpsEnabled && !networkEnabled) {
                // no network provider is enabled
                Toast.makeText(context, "No Service Provider is available", Toast.LENGTH_SHORT).show();
            } else {
                // Set before the permission checks so that a missing permission below can clear it
                // again.
                this.canGetLocation = true;
                // GPS provider
                if (gpsEnabled) {
                    // Either coarse or fine permission is enough to continue; only when both are
                    // missing does the constructor return, which also skips the network block
                    // below.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            // Without location permission the request would throw: nothing is requested
                            this.canGetLocation = false;
                            return;
                        }
                    }
                    // A minimum time of 0 ms and distance of 0 m ask for every update the provider
                    // produces, delivered to onLocationChanged.
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            0, 0, this);
                    if (locationManager != null) {
                        location = locationManager
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER);

                        location = locationManager
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        // getLastKnownLocation returns null when the provider has no cached fix;
                        // latitude and longitude then keep their default 0.0.
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                }

                // network provider
                if (networkEnabled) {
                    // Same check as for GPS in the other order; if both are missing,
                    // canGetLocation is cleared even when GPS updates were already requested
                    // above.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            this.canGetLocation = false;
                            return;
                        }
                    }
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            0, 0, this);
                    if (locationManager != null) {
                        // Overwrites the GPS fix read above, so with both providers on the network
                        // value is the one kept.
                        location = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }
                    // If the network has no cached fix, location is now null while latitude and
                    // longitude keep any GPS values set above.
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                    }
                }
            }


        } catch (Exception e) {
            // Any failure here is only printed, including the SecurityException thrown when
            // the provider refuses the request. The object is still built with whatever fields
            // were set before it.
            e.printStackTrace();
        }
    }



    /**
     * Called by the location manager for each update from the providers registered in the
     * constructor; it replaces the stored fix and its coordinates.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            this.location = location;
        }
        longitude = location.getLongitude();
        latitude = location.getLatitude();
    }

    /**
     * Provider changes are ignored, so gpsEnabled and networkEnabled keep the values read in the
     * constructor.
     */
    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Asks the user to turn on location: Settings opens the system location settings, Cancel
     * closes the alert.
     */
    public void showSettingsAlert() {
        // The alert is built on the stored context, which has to be one that can show a dialog
        // window.
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(context);
        alertDialog.setTitle("GPS settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        alertDialog.setPositiveButton("Settings", new LocationSettingsClickListener(this));
        alertDialog.setNegativeButton("Cancel", new CancelClickListener(this));
        alertDialog.show();
    }

    /**
     * Returning null means clients cannot bind to this service.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }
}
