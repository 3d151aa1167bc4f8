// Stands in for a library's control binding.
package controls

class ControlBinding
