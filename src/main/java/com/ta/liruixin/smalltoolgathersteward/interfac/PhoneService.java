/*
 * Declares a Retrofit endpoint that form-posts a phone number as field phone and emits the parsed
 * PhoneBean through an Observable.
 */
package com.ta.liruixin.smalltoolgathersteward.interfac;

import com.ta.liruixin.smalltoolgathersteward.bean.PhoneBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PhoneService {

    @FormUrlEncoded
    @POST("/thirdparty/mobile")
    Observable<PhoneBean> find(@Field("phone") String phone);
}
