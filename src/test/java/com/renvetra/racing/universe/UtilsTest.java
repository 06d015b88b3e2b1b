/*
 * Checks how Utils.getConnectionType maps the transports of the active network to a number, faking
 * them through Robolectric's ConnectivityManager and NetworkCapabilities shadows.
 */
package com.renvetra.racing.universe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.renvetra.racing.universe.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The connection type the splash checks. */
public class UtilsTest extends AppTest {

    /**
     * Each call builds a fresh capabilities object, so transports from an earlier call never carry
     * over; it replaces the capabilities of the active network and then asks Utils.
     */
    private static int typeWith(int... transports) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        for (int transport : transports) {
            shadowOf(capabilities).addTransportType(transport);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        return Utils.getConnectionType(context);
    }

    @Test
    public void connectionType() {
        // Wi-Fi together with VPN must give 2, not the 3 that VPN alone gives.
        assertEquals(2, typeWith(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_VPN));
        assertEquals(1, typeWith(NetworkCapabilities.TRANSPORT_CELLULAR));
        assertEquals(3, typeWith(NetworkCapabilities.TRANSPORT_VPN));
        assertEquals(0, typeWith(NetworkCapabilities.TRANSPORT_ETHERNET));
    }
}
