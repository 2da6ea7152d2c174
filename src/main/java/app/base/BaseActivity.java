package app.base;

import androidx.appcompat.app.AppCompatActivity;

/** The app's screens. */
public class BaseActivity extends AppCompatActivity {
}
