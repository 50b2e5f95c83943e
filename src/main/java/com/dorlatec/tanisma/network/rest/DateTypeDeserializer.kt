/*
 * A Gson deserializer that turns date strings into Date objects. It builds a new formatter on each
 * call, so no formatter is shared between calls.
 */
package com.dorlatec.tanisma.network.rest

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the server's dates, ISO 8601 text in UTC ("2024-01-31T10:00:00.000Z").
 */
class DateTypeDeserializer : JsonDeserializer<Date> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Date {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        // The 'Z' in the pattern is matched as literal text, not as a zone. Setting UTC here is
        // what makes the time be read as UTC instead of the device's zone.
        format.timeZone = TimeZone.getTimeZone("UTC")
        try {
            // A string without milliseconds, such as 2024-01-31T10:00:00Z, fails to match at the
            // dot and ends in a JsonParseException.
            return format.parse(json.asString)!!
        } catch (e: ParseException) {
            throw JsonParseException("Unparseable date: ${json.asString}", e)
        }
    }
}
