package helpers

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** Room database builders, as the Koin definitions open the app's databases. */
object DatabaseFactory {
    fun <T : RoomDatabase> builder(context: Context, type: Class<T>, name: String): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, type, name)
}

/** The serializer that also reads and writes null. */
@Suppress("UNCHECKED_CAST")
fun makeNullable(serializer: KSerializer<*>): KSerializer<Any?> = (serializer as KSerializer<Any>).nullable
