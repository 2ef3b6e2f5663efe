/*
 * A singleton exception with a fixed message, thrown and compared by identity.
 */
package com.renmeza.Rhythm.ui.dynamic.square

object DontNeedAddTopicListException : Exception("dont need add topic list") {
}
