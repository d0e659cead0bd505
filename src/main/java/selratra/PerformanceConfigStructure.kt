/*
 * A serializable config structure that declares no settings.
 */
package selratra

import kotlinx.serialization.Serializable

@Serializable
class PerformanceConfigStructure
