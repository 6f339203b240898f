/*
 * An Application subclass that chooses which question database the shared QuestionRepository
 * singleton reads from. switchDatabase takes a mode, gets that database's singleton with this
 * Application as the Context, and stores it in the repository. It then replaces allItems with a
 * new themes query from that database. Screens call it before they read from the repository, as
 * GeneralSkillsActivity does in onCreate. A mode with no case leaves the repository unchanged.
 */
package com.ixmera.prosecutorstest;

import android.app.Application;

import com.ixmera.prosecutorstest.room.DaoProvider;
import com.ixmera.prosecutorstest.room.DoborDatabase;
import com.ixmera.prosecutorstest.room.FourthDatabase;
import com.ixmera.prosecutorstest.room.FreeDatabase;
import com.ixmera.prosecutorstest.room.GenDatabase;
import com.ixmera.prosecutorstest.room.GeneralSkillsDatabase;
import com.ixmera.prosecutorstest.room.LastRegionalDatabase;
import com.ixmera.prosecutorstest.room.NewTestDatabase;
import com.ixmera.prosecutorstest.room.OblDatabase;
import com.ixmera.prosecutorstest.room.PR7Database;
import com.ixmera.prosecutorstest.room.RegionalDatabase;
import com.ixmera.prosecutorstest.room.SapDatabase;
import com.ixmera.prosecutorstest.room.TestDatabase;

public class BasicApp extends Application{
	/**
	 * Static, so callers need no Application reference; it returns the same singleton that
	 * switchDatabase changes.
	 */
	public static QuestionRepository getDatabaseHolder(){
		return QuestionRepository.getInstance();
	}

	/**
	 * Each case assigns database before allItems, because allItems is read through
	 * repository.database. Any observer of the old allItems keeps the old query and does not see
	 * the new one.
	 */
	public final void switchDatabase(final TestModes.DatabaseMode mode) {
		final QuestionRepository repository = QuestionRepository.getInstance();

		DaoProvider database;
		switch (mode) {
			case PROSECUTORS_TEST:
				database = TestDatabase.getInstance(this);
				repository.database = database;
				repository.allItems = repository.database.themeDao().getLiveThemes();
				break;
			case PROSECUTORS_TEST_NEW:
				database = NewTestDatabase.getInstance(this);
				repository.database = database;
				repository.allItems = repository.database.themeDao().getLiveThemes();
				break;
			case PROSECUTORS_TEST_REGIONAL:
				database = RegionalDatabase.getInstance(this);
				repository.database = database;
				repository.allItems = repository.database.themeDao().getLiveThemes();
				break;
			case LAST:
				database = LastRegionalDatabase.getInstance(this);
				repository.database = database;
				repository.allItems = repository.database.themeDao().getLiveThemes();
				break;
			case GENERAL_SKILLS:
				database = GeneralSkillsDatabase.getInstance(this);
				repository.database = database;
				repository.allItems = repository.database.themeDao().getLiveThemes();
				break;
			case PR_7:
				database = PR7Database.getInstance(this);
				repository.database = database;
				repository.allItems = repository.database.themeDao().getLiveThemes();
				break;
			case OBL:
				database = OblDatabase.getInstance(this);
				repository.database = database;
				repository.allItems = repository.database.themeDao().getLiveThemes();
				break;
			case GEN:
				database = GenDatabase.getInstance(this);
				repository.database = database;
				repository.allItems = repository.database.themeDao().getLiveThemes();
				break;
			case SAP_TEST:
				database = SapDatabase.getInstance(this);
				repository.database = database;
				repository.allItems = repository.database.themeDao().getLiveThemes();
				break;

			// This database and DOBOR use their own factory names rather than getInstance, but
			// they follow the same pattern.
			case FOURTH_TEST:
				database = FourthDatabase.getFourthDatabase(this);
				repository.database = database;
				repository.allItems = repository.database.themeDao().getLiveThemes();
				break;
			case DOBOR:
				database = DoborDatabase.getDoborDatabase(this);
				repository.database = database;
				repository.allItems = repository.database.themeDao().getLiveThemes();
				break;
			case FREE:
				database = FreeDatabase.getInstance(this);
				repository.database = database;
				repository.allItems = repository.database.themeDao().getLiveThemes();
				break;
		}
	}
	/**
	 * No database is chosen at startup; the repository keeps whatever it holds until
	 * switchDatabase is first called.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
