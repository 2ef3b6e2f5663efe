package chat

import android.content.Context
import com.belviria.CommonApp

/**
 * 聊天输入栏跳转: the agent-recharge (coin convert) link of the bottom bar, and the video chat
 * button, which starts a video match.
 */
object CoinConvertRouter {

    fun jumpToCoinConvert(context: Context, link: String?) {
        if (link.isNullOrEmpty()) return
        CommonApp.iBridgeListener?.routeUrl(context, link)
    }

    fun startAVChatVideo(context: Context) {
        CommonApp.iBridgeListener?.toMatchActivity(context, 1)
    }
}
