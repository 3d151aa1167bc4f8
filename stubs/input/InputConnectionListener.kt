// Stands in for a text field's input connection listener.
package input

import android.view.inputmethod.InputConnection

class InputConnectionListener(@JvmField var connection: InputConnection?) {
    fun release(connection: InputConnection) {
        connection.closeConnection()
    }
}
