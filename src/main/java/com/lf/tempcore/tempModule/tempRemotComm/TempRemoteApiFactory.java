/*
 * Shares one lazily built Retrofit instance for creating service interfaces, and runs their
 * observables with callbacks. createRemoteApi builds the Retrofit with an OkHttp client, a Gson
 * converter and an RxJava call adapter on first use, then reuses it. executeMethod subscribes on
 * the io scheduler and delivers each item, the completion and any error to an OnCallBack on the
 * main thread. It returns the Subscription so the caller can unsubscribe.
 */
package com.lf.tempcore.tempModule.tempRemotComm;

import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.squareup.okhttp.OkHttpClient;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TempRemoteApiFactory {
    // the app's endpoints are absolute URLs; relative ones resolve against this
    private static final String BASE_URL = "http://api.takeout.example:8081/";
    private static Retrofit sRetrofit;

    public static <T> T createRemoteApi(Class<T> service) {
        if (sRetrofit == null) {
            sRetrofit = new Retrofit.Builder().baseUrl(BASE_URL).client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        // Each call returns a new proxy for the interface over the shared Retrofit.
        return sRetrofit.create(service);
    }

    /**
     * runs the request on an io thread and calls back on the main thread
     */
    public static <T> Subscription executeMethod(Observable<T> observable, final OnCallBack<T> callBack) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                        callBack.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onNext(T t) {
                        // onSucceed runs once for each emitted item, before onCompleted; on an
                        // error, onError is called in place of onCompleted.
                        callBack.onSucceed(t);
                    }
                });
    }

    /**
     * the user's language: "1" Chinese, "2" English
     */
    public static String buildUserIdentify() {
        return TempLoginConfig.sf_getIsChinese() ? "1" : "2";
    }

    public interface OnCallBack<T> {
        void onSucceed(T data);

        void onCompleted();

        void onError(Throwable e);
    }
}
