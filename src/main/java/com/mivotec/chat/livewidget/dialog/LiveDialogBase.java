/*
 * Declares an abstract class with no fields or methods of its own.
 */
package com.mivotec.chat.livewidget.dialog;

public abstract class LiveDialogBase {
}
