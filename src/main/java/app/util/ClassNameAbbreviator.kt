@file:JvmName("ClassNameAbbreviator")

package app.util

import java.util.regex.Pattern

/**
 * Abbreviates a java class name.
 *
 * java.lang.String -> j.l.String
 * java.lang.something.awesome.Foo -> j.l.s.a.Foo
 */
fun abbreviateClassName(c: Class<*>): String {
    // split the name at every point
    val input = c.name
    val pattern = Pattern.compile("\\.")
    val matcher = pattern.matcher(input)
    // A class in the default package has no dot and is returned whole.
    val indices = when {
        matcher.find() -> {
            val indices = ArrayList<String>(10)
            var i = 0
            do {
                indices.add(input.subSequence(i, matcher.start()).toString())
                i = matcher.end()
            } while (matcher.find())
            // Adds the text after the last dot, the simple name, which the loop never reaches.
            indices.add(input.subSequence(i, input.length).toString())
            indices
        }
        else -> listOf(input)
    }
    // keep the last part and shorten the rest to their first letter
    val sb = StringBuilder()
    for (i in indices.indices) {
        // Nested classes keep "$", so java.util.Map$Entry becomes j.u.Map$Entry.
        sb.append(if (i != indices.size - 1) "${indices[i].substring(0, 1)}." else indices[i])
    }
    return sb.toString()
}
