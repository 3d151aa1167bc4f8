// Stands in for Compose's launched-effect holder: the job it runs.
package effects

import kotlinx.coroutines.Job

class EffectHolder(var job: Job?)
