/*
 * Retrofit interface of suspend POST calls, each returning an ApiqResult that callers unwrap with
 * apiData.
 */
package com.cytaria.clear.thunder.api

import com.cytaria.clear.thunder.bean.AgreementqConfig
import com.cytaria.clear.thunder.bean.FeedbackqBean
import com.cytaria.clear.thunder.bean.UpdateqBean
import com.cytaria.clear.thunder.bean.UpdateqRequest

import retrofit2.http.Body
import retrofit2.http.POST

interface ApiqService {

    /**
     * The feedback bean travels as the request body.
     */
    @POST("svcap/agmbrv/feedback/add.json")
    suspend fun getFeedResult(@Body feedbackBean: FeedbackqBean): ApiqResult<String>


    @POST("svcap/agmbrv/configInfo/list.json")
    suspend fun getUpdate(@Body updateRequest: UpdateqRequest):ApiqResult<UpdateqBean>

    /**
     * Takes no request body; returns a list of agreement configs.
     */
    @POST("svcap/agmbrv/protocol/config/getConfig.json")
    suspend fun getAgreementConfig():ApiqResult<List<AgreementqConfig>>
}
