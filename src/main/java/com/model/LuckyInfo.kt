package com.model

import java.io.Serializable

/**
 * The "lucky_info" entry of a PK; kept Serializable with PkInfoEntity. No view reads its fields.
 */
class LuckyInfo : Serializable
