/*
 * Sends update and feedback requests to the service at NEW_URL. Each response becomes a
 * ResultData: Success with its data when the code is 200, otherwise Error.
 */
package app.thunder.repository.datasource

import com.cytaria.clear.thunder.api.NEW_URL
import com.cytaria.clear.thunder.api.RetrofitqClient
import com.cytaria.clear.thunder.bean.FeedbackqBean
import com.cytaria.clear.thunder.bean.UpdateqBean
import com.cytaria.clear.thunder.bean.UpdateqRequest
import com.cytaria.clear.thunder.bean.base.ResultData
import java.io.IOException

class RemoteqDataSource {
    suspend fun updateStatu(body: UpdateqRequest): ResultData<UpdateqBean> {
        // A new client is constructed on every call, so no client instance is kept between
        // requests.
        val myApi = RetrofitqClient(NEW_URL).service
        val result = myApi.getUpdate(body)
        return if (result.code == 200) {
            ResultData.Success(result.data)
        } else {
            // Any code except 200 lands here. The server message follows the prefix directly, with
            // no separator.
            ResultData.Error(IOException("Failed to ad${result.message}"))
        }
    }

    suspend fun requestFeedback(bean: FeedbackqBean): ResultData<String> {
        val myApi = RetrofitqClient(NEW_URL).service
        val result = myApi.getFeedResult(bean)
        return if (result.code == 200) {
            ResultData.Success(result.data)
        } else {
            ResultData.Error(IOException("Failed to get feedback${result.message}"))
        }
    }

}
