// Stands in for Google Places (play-services-places) PlaceLikelihoodBuffer: the places the device may be at, with the call's status.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PlaceLikelihoodBuffer implements Result, Releasable, Iterable<PlaceLikelihood> {
    private final Status mStatus;
    private final List<PlaceLikelihood> mLikelihoods;

    PlaceLikelihoodBuffer(Status status, List<PlaceLikelihood> likelihoods) {
        mStatus = status;
        mLikelihoods = likelihoods;
    }

    @Override
    public Status getStatus() {
        return mStatus;
    }

    @Override
    public Iterator<PlaceLikelihood> iterator() {
        return Collections.unmodifiableList(mLikelihoods).iterator();
    }

    /**
     * release() does nothing here, and the likelihoods stay readable afterwards; the library's
     * buffer frees its data.
     */
    @Override
    public void release() {
    }
}
