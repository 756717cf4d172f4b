/*
 * Keeps one shared Room database over the Note2 table and fills it with thirty fixed English texts
 * when the database file is first created, each text stored with an integer. getInstance builds
 * the shared instance on first call and registers roomCallback with the builder. When Room creates
 * the file, the callback's onCreate starts PopulateDbAsyncTask on that instance. The task loads
 * arrayMassa through LoadArrayListMasaa and inserts every entry through the NoteDao2 from
 * noteDao(), choosing each entry's integer from its array index.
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
 * Version 1 must equal the version given to RoomOpenHelper.Delegate in NoteDatabase2_Impl. With
 * exportSchema false, Room writes no schema file for this database.
 */
@Database(entities ={Note2.class}  , version = 1, exportSchema = false)
    public abstract class NoteDatabase2 extends  RoomDatabase {

    // The one shared database, assigned once by getInstance. roomCallback reads it when it builds
    // the seeding task, so it must already be set when Room first creates the file.
    private  static NoteDatabase2 instance;
    // Room supplies the body. NoteDatabase2_Impl builds one NoteDao2_Impl per database object and
    // returns that same DAO on every later call.
    public abstract  NoteDao2 noteDao();

    // Synchronized so that two threads calling at the same time cannot both see null and build two
    // database objects over the same file. The application context is passed to Room so the
    // instance, which lives as long as the process, does not keep an Activity alive.
    public static synchronized NoteDatabase2 getInstance(Context context){

        if (instance==null){

            // build() only configures the database, and Room opens and creates the file on first
            // use. By the time roomCallback.onCreate runs, instance has therefore been assigned.
            // fallbackToDestructiveMigration lets Room drop and recreate the table when the stored
            // version has no migration path, so existing rows are lost in that case.
            instance= Room.databaseBuilder(context.getApplicationContext(),NoteDatabase2.class,"note_database2")
                    .fallbackToDestructiveMigration()
                    .addCallback(roomCallback)
                    .build();
        }

        return instance ;

    }

    // onCreate runs only when the database file is created, not on later opens. The texts are
    // therefore inserted once per fresh file and are not inserted again on each launch.
    private static RoomDatabase.Callback roomCallback=new RoomDatabase.Callback(){
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            // The inserts are handed to a background task because Room rejects queries on the main
            // thread by default.
            new PopulateDbAsyncTask(instance).execute();
        }
    };

    // Public and static, but null until the seeding task first calls LoadArrayListMasaa. Each call
    // replaces it with a new 30-slot array.
    public static String[] arrayMassa ;

    // Fills every slot from 0 to 29, and doInBackground walks those same indices. Each text's
    // position decides which integer it is stored with, so moving a text to another index changes
    // its pairing.
    private static void LoadArrayListMasaa(){
        arrayMassa=new String[30] ;

        arrayMassa[0] = "Allah \u2013 there is no deity except Him, the Ever-Living, the Sustainer of [all] existence. Neither drowsiness overtakes Him nor sleep. To Him belongs whatever is in the heavens and whatever is on the earth. Who is it that can intercede with Him except by His permission? He knows what is [presently] before them and what will be after them, and they encompass not a thing of His knowledge except for what He wills. His Knowledge [throne] extends over the heavens and the earth, and their preservation tires Him not. And He is the Most High, the Most Great\u064f";
        arrayMassa[1] = "The Messenger believeth in what hath been revealed to him from his Lord, as do the men of faith. Each one (of them) believeth in Allah, His angels, His books, and His messengers. We make no distinction (they say) between one and another of His messengers.And they say: We hear, and we obey: (We seek) Thy forgiveness, our Lord, and to Thee is the end of all journeys";
        arrayMassa[2] = "Say: He is Allah, the One!  Allah, the eternally Besought of all! He begetteth not nor was begotten. And there is none comparable unto Him\u064c";
        arrayMassa[3] = "Say: I seek refuge in the Lord of the Daybreak  From the evil of that which He created; From the evil of the darkness when it is intense, And from the evil of malignant witchcraft,  And from the evil of the envier when he envieth";
        arrayMassa[4] = "Say: I seek refuge in the Lord of mankind, The King of mankind,  The God of mankind, From the evil of the sneaking whisperer, Who whispereth in the hearts of mankind, Of the jinn and of mankind\u0650";
        arrayMassa[5] = "We have become the evening, praise be to God, there is no god but God alone, who does not have a partner, the king has praise, and he is able to do all things. Lord, I seek refuge in You from laziness and evil in arrogance, god, I seek Your suffering from torment in Hell and torment in the graves";
        arrayMassa[6] = "O Allah, You are my Lord is no God but you, and I am your servant created me, and I am on your custom Uadk what you can, take refuge from the evil of what I have done, I acknowledge Your favor upon me and I acknowledge my sin, so forgive me, for none forgives sins except You";
        arrayMassa[7] = "I have accepted God as Lord, Islam as a religion, and Muhammad, may God\u2019s prayers and peace be upon him, as a Prophet and Messenger";
        arrayMassa[8] = "Oh God, I wait till the evening bear witness, and I bear witness campaign throne, and the angels, and all your creation, that you are no God but you alone are not a partner for you, and that Muhammad is the servant and messenger";
        arrayMassa[9] = "Oh God, all the blessings that I possess or one of your creation, for you alone are not your partner, so thank you and thank you";
        arrayMassa[10] = "Say: Allah sufficeth me: there is no god but He: On Him is my trust,- He the Lord of the Throne Supreme";
        arrayMassa[11] = "In the Name of Allah with Whose Name there is protection against every kind of harm in the earth or in the heaven, and He is the All-Hearing and All- Knowing";
        arrayMassa[12] = "O Allah, by You we enter the evening, and by You we enter the morning, and by You we live, and by You we die, and to You is the Resurrection";
        arrayMassa[13] = "We have entered an Evining the natural religion of Islam, upon the statement of sincerity, upon the religion of our Prophet Muhammad , and upon the path of our father Ibrahim. He was upright (in worshipping Allah), and a Muslim. He was not of those who worship others besides Allah";
        arrayMassa[14] = "praise of Him to the number of His creatures, in accordance with His good pleasure, to the weight of His throne and to the ink (extent) of His words";
        arrayMassa[15] = "O Allah! Grant me health in my body. O Allah! Grant me good hearing. O Allah! Grant me good eyesight. There is no god but Thou";
        arrayMassa[16] = "O Allah! I seek refuge in Thee from infidelity and poverty. O Allah! I seek refuge in Thee from punishment in the grave. There is no god but Thee\u064e";
        arrayMassa[17] = "O Allah, I ask You for forgiveness and well-being in this world and in the Hereafter. O Allah, I ask You for forgiveness and well-being in my religious and my worldly affairs. O Allah, conceal my faults, calm my fears, and protect me from before me and behind me, from my right and my left, and from above me, and I seek refuge in You from being taken unaware from beneath me";
        arrayMassa[18] = "O Ever Living, O self-Subsisting and supporter of all, by Your Mercy I seek help, rectify for me all of my affairs and do not leave me depend on myself, even for the blink of an eye";
        arrayMassa[19] = "We have reached the evening and at this very time all sovereignty belongs to Allah, Lord of the worlds. O Allah, I ask You for the good of tonight, its triumphs and its victories, its light and its blessings and its guidance, and I take refuge in You from the evil of tonight and the evil that follows it";
        arrayMassa[20] = "O Allah, Knower of the seen and the unseen, Creator of the heavens and the earth, Lord and Sovereign of all things I bear witness that none has the right to be worshipped except You. I take refuge in You from the evil of my soul and from the evil and shirk of the devil, and from committing wrong against my soul or bringing such upon another Muslim";
        arrayMassa[21] = "I take refuge in Allah\u2019s perfect words from the evil He has created ";
        arrayMassa[22] = "God blessings and peace upon our Prophet Muhammad";
        arrayMassa[23] = "O Allah, I take refuge in You lest I should commit shirk with You knowingly and I seek Your forgiveness for what I do unknowingly";
        arrayMassa[24] = "O Allah, I take refuge in You from anxiety and sorrow, weakness and laziness, miserliness and cowardice, the burden of debts and from being over powered by men";
        arrayMassa[25] = "I seek forgiveness from Allah, the Magnificent, whom there is none worthy of worship but Him, the Living, Al-Qayyum, and I repent to him";
        arrayMassa[26] = "O God, to You is praise as befits the Glory of Your Face and the greatness of your Might";
        arrayMassa[27] = "None has the right to be worshipped but Allah, the Alone Who has no partners, to Him belongs Dominion and to Him belong all the Praises, and He has power over all things";
        arrayMassa[28] = "O Allah, You are my Lord, none has the right to be worshipped except You, You created me and I am Your servant and I abide to Your covenant and promise as best I can, I take refuge in You from the evil of which I have committed. I acknowledge Your favour upon me and I acknowledge my sin, so forgive me, for verily none can forgive sin except You\u064d";
        arrayMassa[29] = "Hallelujah and praise to him";



    }
    // A static nested class, so it holds no reference to an enclosing object. Its only state is
    // the DAO taken in its constructor.
    public static class PopulateDbAsyncTask extends AsyncTask<Void,Void,Void>{

        private NoteDao2 noteDao2 ;

        /**
         * Private, so only roomCallback in this class can create the task. The DAO is fetched when
         * the task is built, before execute() moves the work to a background thread.
         */
        private PopulateDbAsyncTask(NoteDatabase2 db){

            noteDao2=db.noteDao();
        }


        @Override
        protected Void doInBackground(Void... voids) {

            // The texts are built here, on the background thread, on each run of the task.
            LoadArrayListMasaa();
            for (int i=0;i<arrayMassa.length; i++){
                // Each index from 0 to 29 matches exactly one branch. Eleven indices get 1,
                // fourteen get 3, index 8 gets 4, index 10 gets 7, indices 22 and 27 get 10, and
                // index 29 gets 100. All thirty texts are therefore inserted once each, in index
                // order. For example, i = 10 fails the first three tests and inserts
                // arrayMassa[10] with 7. An index missing from every branch would be skipped
                // without any error.
                if (i==0 || i==1 ||i==5 ||i==6 ||i==9 || i==12 || i==13 ||i==17 ||i==19 ||i==20 ||i==28) {
                    noteDao2.insert(new Note2(arrayMassa[i],1));
                }
                else if (i==2 || i==3 ||i==4 ||i==7 ||i==11 || i==14 || i==15 ||i==16 ||i==18 ||i==21 || i==23 || i==24 ||i==25 ||i==26) {
                    noteDao2.insert(new Note2(arrayMassa[i],3));
                }
                else if (i==8) {
                    noteDao2.insert(new Note2(arrayMassa[i],4));
                }
                else if (i==10) {
                    noteDao2.insert(new Note2(arrayMassa[i],7));
                }
                else if (i==22 || i==27  ) {
                    noteDao2.insert(new Note2(arrayMassa[i],10));
                }
                else if (i==29  ) {
                    noteDao2.insert(new Note2(arrayMassa[i],100));
                }
            }
            // AsyncTask<Void,Void,Void> requires a return value. Nothing reads it, because
            // onPostExecute is not overridden.
            return null;
        }
    }

}
