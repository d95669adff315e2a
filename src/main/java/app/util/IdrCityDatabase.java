/*
 * Manages a bundled SQLite file, idrcity.db, in the app's database directory. checkAndUpdate
 * copies it from assets when it is missing, has no version row or reports a version below 1.
 * rawQuery runs SQL on a read-write handle, which open recreates whenever it is closed. The handle
 * and the instance are static, so every caller shares one connection.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvelio.cash.mvp.base.BaseApplicton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class IdrCityDatabase {

    /**
     * Resolved at class load from the application instance, so that instance must exist before
     * this class is first used.
     */
    public static String databaseDir = BaseApplicton.getInstance().getDatabasePath("idrcity.db").getParent();

    public static IdrCityDatabase instance = null;
    public static SQLiteDatabase database = null;

    public static Context appContext = null;

    public IdrCityDatabase(Context context) {
        // open database for operating
        open();
    }

    /**
     * Synchronized so that only one instance is created; appContext is replaced on every call,
     * even when the instance already exists.
     */
    public synchronized static IdrCityDatabase getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new IdrCityDatabase(context);
        }
        return instance;
    }

    public static void checkAndUpdate(Context context) {
        File databaseFile = new File(databaseDir + "/idrcity.db");
        // A missing file is copied in without any version check.
        if (!databaseFile.exists()) {
            copyFromAssets(context);
        } else {
            IdrCityDatabase database = getInstance(context);

            // 查询数据库版本号，版本低于1或查不到版本时从assets重新复制数据库
            Cursor cursor = database.rawQuery("select * from version");
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                // 当前数据库版本号
                int versionCode = cursor.getInt(cursor
                        .getColumnIndex("dbversion"));
                // Only a version below 1 triggers a recopy: a row with dbversion 0 is replaced,
                // while 1 or higher is kept.
                if (1 > versionCode) {
                    // 删除旧的数据库文件
                    FileUtil.delete(databaseDir + "/idrcity.db");

                    // 执行数据库更新
                    copyFromAssets(context);
                }
            } else {
                // 执行数据库更新
                copyFromAssets(context);
            }
            if (cursor != null) {
                cursor.close();
            }
            // This closes the shared static handle. A later rawQuery reopens it through open.
            database.close();
        }
    }

    /**
     * Deletes any existing file and streams the asset in 1 KB chunks; mkdir creates only the last
     * directory level, and errors are printed, not thrown.
     */
    public static void copyFromAssets(Context context) {
        File dir = new File(databaseDir);
        if (!dir.exists()) {
            dir.mkdir();
        }

        File file = new File(databaseDir + "/idrcity.db");
        try {
            if (file.exists()) {
                file.delete();
            }

            InputStream is = context.getAssets().open("idrcity.db");
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int count = 0;
            while ((count = is.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            is.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void close() {
        if (null != database && database.isOpen()) {
            database.close();
        }
    }

    /**
     * The database only opens if the file exists. Otherwise the static handle keeps its previous
     * value, which may be null.
     */
    public void open() {
        if (null == database || !database.isOpen()) {
            File file = new File(databaseDir + "/idrcity.db");
            if (file.exists()) {
                database = SQLiteDatabase
                        .openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            }
        }
    }

    /**
     * sql查询
     *
     * @param sql
     * @return
     */
    public Cursor rawQuery(String sql) {
        // A null sql returns null. open runs first so that a handle closed elsewhere is reopened.
        if (sql == null) {
            return null;
        }

        open();

        // Null selection arguments mean the SQL must contain no ? placeholders; the caller must
        // close the returned cursor.
        return database.rawQuery(sql, null);
    }
}
