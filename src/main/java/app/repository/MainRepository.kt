/*
 * Fetches update information by wrapping the request and the remote data source in
 * UpdateStatuSuspendLambda. safeApiCall runs it from a suspending call and returns the outcome as
 * ResultData of UpdateqBean.
 */
package app.repository

import app.thunder.repository.datasource.RemoteqDataSource
import app.thunder.repository.datasource.UpdateStatuSuspendLambda
import com.cytaria.clear.thunder.bean.UpdateqBean
import com.cytaria.clear.thunder.bean.UpdateqRequest
import com.cytaria.clear.thunder.bean.base.ResultData
import com.cytaria.clear.thunder.util.safeApiCall

class MainRepository(mainDatasource: RemoteqDataSource) {
    val remoteDataSource = mainDatasource

    /**
     * The caller suspends until the wrapped call completes.
     */
    suspend fun getUpdate(request: UpdateqRequest) :ResultData<UpdateqBean>{
        return safeApiCall(UpdateStatuSuspendLambda(request, remoteDataSource))
    }
}
