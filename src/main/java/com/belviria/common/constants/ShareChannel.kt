/*
 * Share targets, each carrying a lowercase string key in its mutable value.
 */
package com.belviria.common.constants

enum class ShareChannel(var value: String) {
  FACEBOOK("facebook"),
  MESSAGER("messager"),
  WHATSAPP("whatsapp"),
  LINE("line"),
  INSTAGRAM("instagram"),
  SYSTEM("system"),
  COPY("copy")
}
