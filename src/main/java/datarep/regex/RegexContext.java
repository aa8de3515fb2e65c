package datarep.regex;

/**
 * Settings shared by the nodes of compiled patterns (RegexNode.sharedContext). The package has
 * no pattern compiler, so nothing sets any yet.
 */
class RegexContext {
}
