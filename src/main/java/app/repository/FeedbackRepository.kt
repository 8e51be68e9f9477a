/*
 * Submits feedback remotely by wrapping the request and data source in FeedbackSuspendLambda and
 * running it through safeApiCall. The result comes back as ResultData of a string.
 */
package app.repository

import app.thunder.repository.datasource.FeedbackSuspendLambda
import app.thunder.repository.datasource.RemoteqDataSource
import com.cytaria.clear.thunder.bean.FeedbackqBean
import com.cytaria.clear.thunder.bean.base.ResultData
import com.cytaria.clear.thunder.util.safeApiCall

class FeedbackRepository(feedbackRemoteqDataSource: RemoteqDataSource) {
    val remoteDataSource = feedbackRemoteqDataSource

    /**
     * Suspends until safeApiCall finishes.
     */
    suspend fun feedback(request: FeedbackqBean): ResultData<String> {
        return safeApiCall(FeedbackSuspendLambda(request, remoteDataSource))
    }
}
