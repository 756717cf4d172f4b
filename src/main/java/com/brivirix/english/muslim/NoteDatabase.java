/*
 * Provides one Room database named note_database1 that exposes the NoteDao used to read and write
 * Note rows. getInstance builds it once under a class-wide lock and registers roomCallback. When
 * the database is first created, that callback starts PopulateDbAsyncTask, which fills arraySabah
 * through LoadArrayListSabah. The task then inserts each string as a Note with a repeat count
 * chosen by its index. instance, roomCallback and arraySabah are shared static state, and the
 * populate step relies on getInstance having already stored instance.
 */
package com.brivirix.english.muslim;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

/**
 * Note is the only registered entity and noteDao the only DAO declared here. exportSchema false
 * means no schema file is written for version 1.
 */
@Database(entities = {Note.class}, version = 1, exportSchema = false)
public abstract class NoteDatabase extends RoomDatabase {

    // Cached database, assigned only inside the synchronized getInstance, so concurrent first
    // calls still build a single instance.
    private static NoteDatabase instance;

    public abstract NoteDao noteDao();

    // singleton pattern: mazkour haka mish bytriga3n only one object we kaynin multiple objects bel memory
    public static synchronized NoteDatabase getInstance(Context context) {

        // The application context keeps the cached database from holding on to an activity.
        // fallbackToDestructiveMigration makes a version change without a migration recreate the
        // tables, losing their rows, instead of failing.
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext()
                    , NoteDatabase.class, "note_database1")
                    .fallbackToDestructiveMigration()
                    .addCallback(roomCallback)
                    .build();
        }
        return instance;
    }

    // fills the table when the database is created for the first time
    private static RoomDatabase.Callback roomCallback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            // The task is given the static instance rather than the db argument. This works
            // because the database is first opened only after build() has returned and getInstance
            // has stored it. Running the inserts on an AsyncTask keeps them off the calling
            // thread, which Room rejects for queries unless main-thread access is allowed.
            new PopulateDbAsyncTask(instance).execute();
        }
    };

    //Class mta3 populating db(sabah)
    public static class PopulateDbAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * DAO taken once at construction and used for every insert in the run.
         */
        private NoteDao noteDao;

        /**
         * The constructor is private, so only the enclosing class can start a populate run.
         */
        private PopulateDbAsyncTask(NoteDatabase db) {
            noteDao = db.noteDao();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The array has to exist before the loop reads arraySabah.length; each run rebuilds it
            // from scratch.
            LoadArrayListSabah();

            // each entry is inserted with its number of repeats
            for(int i = 0 ; i < arraySabah.length; i++){
                // The index lists cover 0 to 28 exactly once: ten get 1 repeat, fourteen get 3,
                // one gets 4, one gets 7, two get 10 and one gets 100, so all 29 strings are
                // inserted. Each insert runs in its own transaction, so an exception midway leaves
                // the earlier rows stored.
                if(i == 0 || i == 4 || i == 5 || i == 8 || i == 11 || i == 12 || i == 16 || i == 18 || i == 19 || i == 27){
                    noteDao.insert(new Note(arraySabah[i], 1));
                }
                else if(i == 1 || i == 2 || i == 3 || i == 6 || i == 10 || i == 13 || i == 14 || i == 15 || i == 17 || i == 20 || i == 22 || i == 23 || i == 24 || i == 25){
                    noteDao.insert(new Note(arraySabah[i], 3));
                }
                else if(i == 7 ){
                    noteDao.insert(new Note(arraySabah[i], 4));
                }
                else if(i == 9){
                    noteDao.insert(new Note(arraySabah[i], 7));
                }
                else if(i == 21 || i == 26){
                    noteDao.insert(new Note(arraySabah[i], 10));
                }
                else if(i == 28){
                    noteDao.insert(new Note(arraySabah[i], 100));
                }
            }

            // The task produces no result, so nothing is handed back after the inserts.
            return null;
        }
    }


    // Public and static. It stays null until a populate run calls LoadArrayListSabah and then
    // holds the 29 strings.
    public static String[] arraySabah;
    private static void LoadArrayListSabah(){

                // The size 29 is the loop bound in doInBackground and must equal the highest index
                // assigned below plus one. A new entry needs both a larger size and an index
                // branch in the loop, or it is never inserted.
                arraySabah = new String[29];

                // Entry 0 is inserted with 1 repeat. The + pieces are joined with no separator, so
                // the space at the end of each piece is what separates the phrases.
                arraySabah[0] = "Allah – there is no deity except Him, the Ever-Living, the Sustainer of [all] existence. " +
                                    "Neither drowsiness overtakes Him nor sleep. " +
                                    "To Him belongs whatever is in the heavens and whatever is on the earth. " +
                                    "Who is it that can intercede with Him except by His permission? " +
                                    "He knows what is [presently] before them and what will be after them, " +
                                    "and they encompass not a thing of His knowledge except for what He wills. " +
                                    "His Knowledge [throne] extends over the heavens and the earth, " +
                                    "and their preservation tires Him not. And He is the Most High, the Most Great";

                // Entries 1, 2 and 3 each get 3 repeats; the double spaces inside some pieces are
                // stored exactly as written.
                arraySabah[1] = "Say: He is Allah, the One!  " +
                                    "Allah, the eternally Besought of all! " +
                                    "He begetteth not nor was begotten. " +
                                    "And there is none comparable unto Him";

                arraySabah[2] = "Say: I seek refuge in the Lord of the Daybreak  " +
                                    "From the evil of that which He created; " +
                                    "From the evil of the darkness when it is intense, " +
                                    "And from the evil of malignant witchcraft,  " +
                                    "And from the evil of the envier when he envieth";

                arraySabah[3] = "Say: I seek refuge in the Lord of mankind, " +
                                    "The King of mankind,  The God of mankind, " +
                                    "From the evil of the sneaking whisperer, " +
                                    "Who whispereth in the hearts of mankind, " +
                                    "Of the jinn and of mankind";

                // The leading space of entry 4 is kept in the stored text; it is inserted with 1
                // repeat.
                arraySabah[4] = " Praise be to God, there is no god but God alone, " +
                                    "he has no partner, " +
                                    "he has the king and he has praise, " +
                                    "and he is able to do everything, " +
                                    "Lord, I ask you the best of this day " +
                                    "and the best of what is beyond it, " +
                                    "and I seek refuge in you from the evil of this day " +
                                    "and the evil of what comes after, " +
                                    "god I seek refuge in you from " +
                                    "laziness and bad arrogance " +
                                    "god, I seek refuge in You from " +
                                    "torment in Hell and torment in graves.";

                arraySabah[5] = "O Allah, You are my Lord " +
                                    "is no God but you, " +
                                    "and I am your servant " +
                                    "created me, " +
                                    "and I am on your custom Uadk " +
                                    "what you can, " +
                                    "take refuge from the evil of what I have done, " +
                                    "I acknowledge Your favor upon me and I acknowledge " +
                                    "my sin, " +
                                    "so forgive me, for none forgives sins except You";

                arraySabah[6] = "I was pleased with Allah as God and in Islam as a religion " +
                                    "and Muhammad, may God’s prayers and peace be upon him as a prophet";

                // Entry 7 is the only one stored with 4 repeats.
                arraySabah[7] = "Oh God, I became bear witness, and I bear witness " +
                                    "throne, and the angels campaign, and all your creation, that you are no God " +
                                    "but you alone are not a partner for you, and that Muhammad is the servant and messenger";

                arraySabah[8] = "Oh God, what I have become of grace or someone of your creation, " +
                                    "for you alone do not have a partner with you, " +
                                    "you have thanks and thank you";

                // Entry 9 is the only one stored with 7 repeats.
                arraySabah[9] = "According to God, there is no god but He, " +
                                    "I entrust him and he is the " +
                                    "Lord of the Great Throne";

                arraySabah[10] = "In the name of God, " +
                                    "whose name does not harm anything on earth or in heaven, " +
                                    "and it is the most knowledgeable hearing";

                arraySabah[11] = "My Lord, we became thanks to you, " +
                                    "and we were pleased with you, " +
                                    "and we live and die, and you are the publishing";

                arraySabah[12] = "أWe are on the instinct of Islam, and upon the word of " +
                                    "sincerity, and upon the religion of our Prophet Muhammad, " +
                                    "peace and blessings of God be upon him, and on the authority of God";

                arraySabah[13] = "Hallelujah and praise, the number of his creation, " +
                                    "and the same satisfaction, and the weight of his throne, " +
                                    "and his words outrigger";

                arraySabah[14] = "Oh God, protect me in my body, " +
                                    "God protect me in my hearing, " +
                                    "God protect me in my sight, " +
                                    "there is no god but you.";

                arraySabah[15] = "Oh God, I torment you from disbelief, and poverty, " +
                                    "and I torture you from the torment of the graves, " +
                                    "there is no god but you";

                arraySabah[16] = "Oh God, I ask pardon and wellness in this world and the Hereafter, " +
                                     "O Allah, I ask pardon and wellness in a religious and my family and my money, " +
                                    "God cover  genitals safe Safe my fears, " +
                                    "God preserve me from the front and rear and right-wing and north, " +
                                    "and over me, and I seek refuge " +
                                    "With your greatness be attacked from below.";

                arraySabah[17] = "O Ever Living, O self-Subsisting and supporter of all, " +
                                    "by Your Mercy I seek help, rectify for me all of my affairs " +
                                    "and do not leave me depend on myself, even for the blink of an eye.";

                arraySabah[18] = "Oh God, I ask you the best of this day, so you open it, " +
                                    "and support it, and its light and blessing it, " +
                                    "guide it, and seek refuge in you from the evil of its evil";

                arraySabah[19] = "Oh God, the Creator of the heavens and the earth, the Lord of all things and sovereign, " +
                                    "I testify that there is no God but you, " +
                                    "I seek refuge in You from the evil of myself " +
                                    "and from the evil of the devil, and committed myself worse or another Muslim.";

                arraySabah[20] = "I seek refuge with the Perfect Words of Allah from the evil of what He has created";

                // Entries 21 and 26 are the two stored with 10 repeats.
                arraySabah[21] = "God blessings and peace upon our Prophet Muhammad.";

                arraySabah[22] = "O Allah, we seek refuge in You from the fact that we share with you " +
                                     "something that we know, and we ask forgiveness for what we do not know.";

                arraySabah[23] = "O Allah, I seek refuge in You from concern and sorrow, " +
                                     "and I seek refuge in You from weakness and laziness, and I seek refuge in You " +
                                     "from injustice and men oppression";

                arraySabah[24] = "I ask forgiveness from Allah the Great, who has no deity but He, the living and the resurrected.";

                arraySabah[25] = "O Lord, to You is praise as befits the Glory of Your Face and the greatness of Your Might";

                arraySabah[26] = "There is no god but Allah alone and there is no partner for Him, He has the King and praises, and He is above all capable.";

                // Entry 27 is the last with 1 repeat; the escape at its end is kept as part of the
                // string.
                arraySabah[27] = "O Allah, You are my Lord, no God but you, you trust, and you are the Lord of the Great Throne, " +
                                    "God wills it, and did not want not, and no strength except in Allah Almighty, I know that God " +
                                    "over all things, and that God had taken everything Knowing that I seek refuge in You from the evil of my soul, " +
                                    "and from the evil of every animal that you take from her will, for my Lord is on a path that touches\u064d";

                // Entry 28 fills the last slot of the array and is the only one stored with 100
                // repeats.
                arraySabah[28] = "Hallelujah and praise\u0650";

    }

}
