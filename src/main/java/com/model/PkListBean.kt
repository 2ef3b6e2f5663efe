package com.model

/** A page of the PK list (room/pk-list); no caller reads its fields yet. */
class PkListBean
