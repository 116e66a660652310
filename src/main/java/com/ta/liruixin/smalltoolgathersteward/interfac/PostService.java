/*
 * Declares a Retrofit endpoint that form-posts a postcode to the postcode query path and emits the
 * parsed PostBean through an Observable.
 */
package com.ta.liruixin.smalltoolgathersteward.interfac;

import com.ta.liruixin.smalltoolgathersteward.bao.PostBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PostService {

    @FormUrlEncoded
    @POST("/thirdparty/postcode_query")
    Observable<PostBean> find(@Field("postcode") String postcode);
}
