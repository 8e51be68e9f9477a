/*
 * Packs a feedback bean and data source into a no-argument suspend function that sends the request
 * each time it is invoked.
 */
package app.thunder.repository.datasource

import com.cytaria.clear.thunder.bean.FeedbackqBean
import com.cytaria.clear.thunder.bean.base.ResultData

class FeedbackSuspendLambda(
        private val bean: FeedbackqBean,
        private val repository: RemoteqDataSource) : suspend () -> ResultData<String> {
    override suspend operator fun invoke(): ResultData<String> {
        return repository.requestFeedback(bean)
    }
}
