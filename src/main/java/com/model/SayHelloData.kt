/*
 * Wraps a single greeting record under the response's data key.
 */
package com.model

data class SayHelloData(
    val data: SayHelloBean
) : BaseResponseMode()
