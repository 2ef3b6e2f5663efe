package com.torvalia.gift.loadsir

/**
 * The loaded state: LoadLayout shows the target view itself, so this page has no view of its own.
 */
class SuccessState : PageState()
