/*
 * Stand-in for ActiveAndroid (com.activeandroid), which no registry serves: a SELECT on a model's
 * table, with the where arguments bound as parameters.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

public class Select {

    public From from(Class<? extends Model> table) {
        return new From(table);
    }

    public static class From {
        private final Class<? extends Model> table;
        private String where;
        private final List<String> arguments = new ArrayList<>();
        private String orderBy;

        From(Class<? extends Model> table) {
            this.table = table;
        }

        public From where(String clause, Object... args) {
            where = clause;
            for (Object arg : args) {
                // Each argument is bound as its String.valueOf text, so a Boolean binds as "true"
                // or "false", where ActiveAndroid binds booleans as 1 or 0.
                arguments.add(String.valueOf(arg));
            }
            return this;
        }

        public From orderBy(String order) {
            orderBy = order;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends Model> T executeSingle() {
            StringBuilder sql = new StringBuilder("SELECT * FROM ").append(table.getAnnotation(Table.class).name());
            if (where != null) {
                sql.append(" WHERE ").append(where);
            }
            if (orderBy != null) {
                sql.append(" ORDER BY ").append(orderBy);
            }
            sql.append(" LIMIT 1");
            Cursor cursor = ActiveAndroid.getDatabase().rawQuery(sql.toString(), arguments.toArray(new String[0]));
            try {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                Model row = table.getDeclaredConstructor().newInstance();
                row.loadFromCursor(cursor);
                return (T) row;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } finally {
                cursor.close();
            }
        }
    }
}
