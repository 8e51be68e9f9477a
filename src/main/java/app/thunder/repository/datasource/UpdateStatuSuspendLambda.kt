/*
 * Packs an update request and data source into a no-argument suspend function; each invocation
 * calls updateStatu again and returns its ResultData unchanged.
 */
package app.thunder.repository.datasource

import com.cytaria.clear.thunder.bean.UpdateqBean
import com.cytaria.clear.thunder.bean.UpdateqRequest
import com.cytaria.clear.thunder.bean.base.ResultData

class UpdateStatuSuspendLambda(
        private val body: UpdateqRequest,
        private val repository: RemoteqDataSource) : suspend () -> ResultData<UpdateqBean> {
    override suspend operator fun invoke(): ResultData<UpdateqBean> {
        return repository.updateStatu(body)
    }
}
