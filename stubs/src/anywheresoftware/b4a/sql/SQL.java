// Stand-in written for this project: B4A's SQL library over android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {
	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		setObject(SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null,
				createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE));
	}
	public Cursor ExecQuery(String query) {
		return getObject().rawQuery(query, null);
	}
	public Cursor ExecQuery2(String query, String[] args) {
		return getObject().rawQuery(query, args);
	}
	public void ExecNonQuery(String statement) {
		getObject().execSQL(statement);
	}
	public void ExecNonQuery2(String statement, List args) {
		getObject().execSQL(statement, args.getObject().toArray());
	}
	public void BeginTransaction() {
		getObject().beginTransaction();
	}
	public void TransactionSuccessful() {
		getObject().setTransactionSuccessful();
	}
	public void EndTransaction() {
		getObject().endTransaction();
	}
	public void Close() {
		getObject().close();
		setObject(null);
	}

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public void setPosition(int position) {
			getObject().moveToPosition(position);
		}
		public int getRowCount() {
			return getObject().getCount();
		}
		public int getColumnCount() {
			return getObject().getColumnCount();
		}
		public int GetInt(String column) {
			return getObject().getInt(getObject().getColumnIndexOrThrow(column));
		}
		public String GetString(String column) {
			return getObject().getString(getObject().getColumnIndexOrThrow(column));
		}
		public String GetString2(int index) {
			return getObject().getString(index);
		}
		public void Close() {
			getObject().close();
		}
	}
}
