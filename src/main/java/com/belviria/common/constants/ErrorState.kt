package com.belviria.common.constants

enum class ErrorState {
    LOADING, ERROR, EMPTY
}
