// Stands in for Compose's edit commands, the input connection wrapper and the app's navigation lambdas.
package app.textinput

import android.view.inputmethod.InputConnection
import app.navigation.AnimationBuilder
import app.navigation.PopUpToBuilder

interface EditCommand

class EditProcessor

class AnnotatedString(@JvmField val text: String)

class CommitTextCommand(@JvmField val annotatedString: AnnotatedString, @JvmField val newCursorPosition: Int) : EditCommand
class SetComposingTextCommand(@JvmField val annotatedString: AnnotatedString, @JvmField val newCursorPosition: Int) : EditCommand
data class ComposingRegionCommand(val start: Int, val end: Int) : EditCommand
data class DeleteSurroundingCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand
data class DeleteCodePointsCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) : EditCommand
data class SelectionCommand(val start: Int, val end: Int) : EditCommand

object FinishComposingCommand : EditCommand {
    override fun toString() = "FinishComposingCommand()"
}

object DeleteAllCommand : EditCommand {
    override fun toString() = "DeleteAllCommand()"
}

/** An input connection whose delegate can be let go. */
class WrappedInputConnection(@JvmField var delegate: InputConnection?) {
    fun disposeDelegate(delegate: InputConnection) {
        delegate.closeConnection()
    }
}

object MergedLambdas {
    /** Screens fade in and out. */
    @JvmField val navAnimations: (AnimationBuilder) -> Unit = {
        it.enter = android.R.anim.fade_in
        it.exit = android.R.anim.fade_out
    }

    /** Popping to the start keeps the popped screens' state. */
    @JvmField val navPopUpTo: (PopUpToBuilder) -> Unit = { it.saveState = true }
}
