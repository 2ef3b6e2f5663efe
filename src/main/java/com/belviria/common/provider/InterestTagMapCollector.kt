/*
 * Turns untyped network results into typed InterestTagBean results. A success carries a JSON
 * string, which is parsed into the bean. A failure is passed on with its original throwable. Each
 * incoming value produces at most one downstream emission.
 */
package com.belviria.common.provider

import com.belviria.common.utils.JSONUtil
import com.torvalia.gift.network.NetworkResult
import com.model.InterestTagBean
import kotlinx.coroutines.flow.FlowCollector

class InterestTagMapCollector(
    private val collector: FlowCollector<NetworkResult<InterestTagBean>>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as NetworkResult<*>?)?.let {
            if (it is NetworkResult.SuccessResult<*>) {
                // A payload that is null or empty is not parsed, so it ends in the same
                // FailedResult as a payload that parses to null.
                val beanString = it.data as String?
                val bean =
                    if (beanString.isNullOrEmpty()) null else JSONUtil.fromJSON(
                        beanString,
                        InterestTagBean::class.java,
                    ) as InterestTagBean?
                if (bean == null) {
                    collector.emit(
                        NetworkResult.FailedResult(
                            throwable =
                                Exception(
                                    "mapResult after data is null",
                                ),
                        ),
                    )
                } else {
                    collector.emit(NetworkResult.SuccessResult(bean))
                }
            } else if (it is NetworkResult.FailedResult<*>) {
                collector.emit(
                    NetworkResult.FailedResult(
                        it.throwable,
                    ),
                )
            }
        }
    }
}
