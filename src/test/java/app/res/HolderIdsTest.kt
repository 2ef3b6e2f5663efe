package app.res

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/**
 * The holders that write resource ids as literals (from the app's first build) must keep meeting the linked
 * resource table: every field's id names the resource of the field's own name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HolderIdsTest {
    private val res = RuntimeEnvironment.getApplication().resources

    private fun check(holder: Class<*>, type: String) {
        val wrong = holder.declaredFields
            .filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.javaPrimitiveType }
            .mapNotNull { f ->
                val id = f.getInt(null)
                val found = runCatching { res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id) }.getOrNull()
                if (found == "$type/${f.name}") null else "${f.name} -> $found"
            }
        assertEquals("${holder.name}: ids that miss their resource", emptyList<String>(), wrong)
    }

    @Test
    fun drawableHolders() {
        check(DrawableIds::class.java, "drawable")
        check(app.resources.DrawableIds::class.java, "drawable")
        check(com.mivotec.chat.livewidget.DrawableResources::class.java, "drawable")
        check(com.mivotec.chat.refactor.DrawableIds::class.java, "drawable")
    }

    @Test
    fun animAndRawHolders() {
        check(com.mivotec.chat.refactor.AnimResources::class.java, "anim")
        check(com.norravo.common.AnimationResourceIds::class.java, "anim")
        check(com.mivotec.chat.refactor.RawResources::class.java, "raw")
    }
}
