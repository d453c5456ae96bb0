package feed

/**
 * The feed view model's router argument: a new one is made for each feed view model by the object
 * graph (SwitchingProvider entry 13). The feed view model does not read it.
 */
class TimeRelativeHelper
