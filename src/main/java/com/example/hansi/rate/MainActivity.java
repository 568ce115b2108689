/*
 * Collects a star rating and a text review and stores them as one row in a SQLite table. onCreate
 * opens the shared database through db, makes sure the rating table exists and gives the text
 * views a bundled font. onsubmit then checks the review box, inserts the row and resets both
 * inputs. The rating bar listener only logs each change.
 */
package com.example.hansi.rate;

import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.yy.hansi.rate.R;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    private db ratingDatabase;
    TextView tv;

    EditText ed;
    Button btn;
    RatingBar ratingBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The db constructor opens the database only while its static handle is still null, and
        // createTables must then run before any insert.
        ratingDatabase = new db(this);


        //create tables
        ratingDatabase.createTables();

        tv = findViewById(R.id.textView2);
        // One font object is loaded from the assets and shared by the three views.
        Typeface tf=Typeface.createFromAsset(getAssets(),"fonts/Century Gothic.ttf");
        tv.setTypeface(tf);


        ed = findViewById(R.id.review_box);
        ed.setTypeface(tf);

        ed.setOnClickListener(this);


        btn=findViewById(R.id.btnsubmit);
        btn.setTypeface(tf);



        ratingBar = findViewById(R.id.rating_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // This gives us the rating as a float value, e.g. 3, 4.5
                Log.d("Rating", String.valueOf(v));
            }
        });

        ratingBar.setOnClickListener(this);

    }

    public void onsubmit(View view){

        try{
        // Only the review is checked, so a rating of 0 stars is still stored.
        if(ed.getText().toString().isEmpty()){

            AlertDialog.Builder ab=new AlertDialog.Builder(this);
            ab.setTitle("Fields Are Empty!");
            ab.setMessage("Please Fill All Fields");
            ab.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            ab.show();
        }
        else {
            // A rating of 4.5 and the review it's give VALUES('4.5','it''s'): the float is quoted
            // by hand, while sqlEscapeString adds the quotes and doubles any quote inside the
            // review.
            ratingDatabase.insertData(
                    "INSERT INTO rating(rateno,review)" +
                            "VALUES('" + ratingBar.getRating() + "'," + DatabaseUtils.sqlEscapeString(ed.getText().toString()) + ")");

            Toast.makeText(this, ".....Thank You.....", Toast.LENGTH_SHORT).show();
            ed.getText().clear();
            // The inputs are reset only after the insert has run, so each new submission starts
            // from zero stars and an empty box.
            ratingBar.setRating(0);
        }
    }catch(Exception e){

            // Any failure is only printed, with no toast or dialog, and the inputs keep their
            // values.
            e.printStackTrace();
        }


    }




    @Override
    public void onClick(View view) {


    }

}
