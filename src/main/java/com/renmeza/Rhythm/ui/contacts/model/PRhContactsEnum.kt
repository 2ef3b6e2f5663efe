/*
 * Maps the four contact list kinds to the fixed indexes 0 to 3 and back.
 */
package com.renmeza.Rhythm.ui.contacts.model

enum class PRhContactsEnum(val index: Int) {
    MutualFollow(0), Fav(1),Fans(2),Visitor(3);

    companion object {

        /**
         * Any index outside 0..3, such as -1 or 4, falls back to MutualFollow instead of throwing.
         */
        fun getEnum(index: Int): PRhContactsEnum {
            return when (index) {
                0 -> MutualFollow
                1 -> Fav
                2 -> Fans
                3 -> Visitor
                else -> MutualFollow
            }
        }

    }
}
