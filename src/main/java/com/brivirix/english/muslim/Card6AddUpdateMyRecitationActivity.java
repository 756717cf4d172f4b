/*
 * Edits or creates one Note8 record through NoteViewModel8, chosen by the "ID" extra the activity
 * was started with. A positive ID fills the two fields from the "THANKS" and "GRACE" extras and
 * saves as an update to that id; zero or below saves a new record. A save, like the close handler,
 * returns to Card6MyRecitationsActivity and finishes this screen.
 */
package com.brivirix.english.muslim;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class Card6AddUpdateMyRecitationActivity extends AppCompatActivity {
    EditText editTextThanksAddUpdateCard6;
    EditText editTextGraceAddUpdateCard6;
    private NoteViewModel8 noteViewModel8;
    /**
     * Id as received in the intent; it is parsed each time it is needed, so it must be a numeric
     * string.
     */
    String id;
    String thanks;
    String grace;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card6_add_update_my_recitation);

        id=getIntent().getStringExtra("ID");
        thanks=getIntent().getStringExtra("THANKS");
        grace=getIntent().getStringExtra("GRACE");

        setObjects();

        if(Integer.parseInt(id)>0){
           setUpdateState();

        }else{
            setAddState();
        }
    }

    private void setUpdateState() {
        editTextThanksAddUpdateCard6.setText(thanks);
        editTextGraceAddUpdateCard6.setText(grace);
    }

    private void setAddState() {

    }

    private void setObjects() {
        editTextThanksAddUpdateCard6=findViewById(R.id.editText_AddUpdate_Thanks_Card6);
        editTextGraceAddUpdateCard6=findViewById(R.id.editText_AddUpdate_Grace_Card6);

        // ViewModelProviders scopes the view model to this activity, so it outlives configuration
        // changes.
        noteViewModel8 = ViewModelProviders.of(this).get(NoteViewModel8.class);

    }

    public void setSaveAddUpdateCard6(View view) {
        // The same positive-id test as in onCreate, so the save matches the state the fields were
        // set up for.
        if(Integer.parseInt(id)>0){
            Note8 note8=new Note8( editTextThanksAddUpdateCard6.getText().toString(), editTextGraceAddUpdateCard6.getText().toString());
           // setId carries the existing id into the new object so update applies to that record.
           note8.setId(Integer.parseInt(id));
        noteViewModel8.update(note8);
            Toast.makeText(Card6AddUpdateMyRecitationActivity.this, "Edited successfully", Toast.LENGTH_SHORT).show();

        }else {
            Note8 note8=new Note8( editTextThanksAddUpdateCard6.getText().toString(), editTextGraceAddUpdateCard6.getText().toString());

            noteViewModel8.insert(note8);
            Toast.makeText(Card6AddUpdateMyRecitationActivity.this, "Added successfully", Toast.LENGTH_SHORT).show();
        }
        startActivity(new Intent(this,Card6MyRecitationsActivity.class));
        finish();
    }

    public void setCancleAddUpdateCard6(View view) {
    }
    public void setCloseActivity(View view) {
        startActivity(new Intent(this,Card6MyRecitationsActivity.class));
        finish();
    }
}
