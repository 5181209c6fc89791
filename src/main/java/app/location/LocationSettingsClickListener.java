/*
 * Dialog button handler that opens the system location settings screen, using the context held by
 * the LocationService it was given; the service is kept only to reach that context.
 */
package app.location;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final LocationService service;

    public LocationSettingsClickListener(LocationService service) {
        this.service = service;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        service.context.startActivity(intent);
    }
}
