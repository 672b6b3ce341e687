// Stands in for Google Places (play-services-places) Places: its Api keys for GoogleApiClient and current-place detection, with no Places service behind them.
package com.google.android.gms.location.places;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import java.util.Collections;

public class Places {
    /**
     * Unlike the real Places, no GeoDataApi object goes with this key; only PlaceDetectionApi is
     * given.
     */
    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API = api("Places.GEO_DATA_API",
            "com.google.android.gms.location.places.GeoDataApi");
    public static final Api<Api.ApiOptions.NoOptions> PLACE_DETECTION_API = api("Places.PLACE_DETECTION_API",
            "com.google.android.gms.location.places.PlaceDetectionApi");

    // No Places service answers here: the call fails as with a client that never connected to it.
    public static final PlaceDetectionApi PlaceDetectionApi = new PlaceDetectionApi() {
        @Override
        public PendingResult<PlaceLikelihoodBuffer> getCurrentPlace(GoogleApiClient client, PlaceFilter filter) {
            return PendingResults.immediateFailedResult(new PlaceLikelihoodBuffer(new Status(CommonStatusCodes.API_NOT_CONNECTED),
                    Collections.<PlaceLikelihood>emptyList()), client);
        }
    };

    // A client that binds to Google Play services' Places service by its action (absent here, so it fails to connect).
    private static Api<Api.ApiOptions.NoOptions> api(String name, final String action) {
        return new Api<>(name, new Api.AbstractClientBuilder<GmsClient<IInterface>, Api.ApiOptions.NoOptions>() {
            @Override
            public GmsClient<IInterface> buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                                     GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
                return new GmsClient<IInterface>(context, looper, 67, settings, callbacks, listener) {
                    @Override
                    protected String getStartServiceAction() {
                        return action;
                    }

                    @Override
                    protected String getServiceDescriptor() {
                        return "com.google.android.gms.location.places.internal.IGooglePlacesService";
                    }

                    @Override
                    protected IInterface createServiceInterface(IBinder binder) {
                        return null;
                    }
                };
            }
        }, new Api.ClientKey<GmsClient<IInterface>>());
    }
}
