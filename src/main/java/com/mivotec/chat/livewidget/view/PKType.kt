package com.mivotec.chat.livewidget.view

import androidx.annotation.IntDef

/**
 * PkViewGroup's badge type: 0 is a 1V1 PK, 1 a team PK (the pk_type attribute).
 */
@IntDef(0, 1)
@Retention(AnnotationRetention.SOURCE)
annotation class PKType
