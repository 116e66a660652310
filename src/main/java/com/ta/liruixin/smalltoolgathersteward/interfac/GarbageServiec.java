/*
 * Declares a Retrofit endpoint that form-posts an item name to the garbage lookup path and emits
 * the parsed GabageBean as an Observable.
 */
package com.ta.liruixin.smalltoolgathersteward.interfac;

import com.ta.liruixin.smalltoolgathersteward.bean.GabageBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GarbageServiec {

    @FormUrlEncoded
    @POST("/thirdparty/laji")
    Observable<GabageBean> find(@Field("name") String name);
}
