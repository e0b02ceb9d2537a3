/*
 * Reads both fields when btn_login is tapped and checks that neither is empty. It then sends one
 * GET through the shared Volley queue, carrying both values in the query string. Volley delivers
 * the answer on the main thread, where the presence of a uid field decides the outcome. A network
 * failure, or an answer that is not JSON, reaches the error listener and only shows a notice.
 */
package cn.lorvaria.carrot3assist;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.lorvaria.carrot3assist.util.ToastUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Signs in with a user name and password. The uid the server answers is stored as "uid" in the
 * "carrot3assist" preferences and the page closes; a refused sign-in shows the server's message
 * and the page stays.
 */
public class LoginActivity extends BaseActivity {
	private EditText etUsername;
	private EditText etPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPage(R.layout.login);
		etUsername = (EditText) findViewById(R.id.et_username);
		etPassword = (EditText) findViewById(R.id.et_password);
		findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
	}

	private void login() {
		// Only the user name is trimmed; spaces in the password are kept as typed.
		String username = etUsername.getText().toString().trim();
		String password = etPassword.getText().toString();
		if (username.length() == 0 || password.length() == 0) {
			ToastUtils.show(this, "请输入用户名和密码");
			return;
		}
		// Uri.encode escapes each value, so characters such as & or = inside it cannot split the
		// query.
		String url = "http://api.example/index.php?m=Member&a=login&username=" + Uri.encode(username)
				+ "&password=" + Uri.encode(password);
		MainApplication.queue.add(new JsonObjectRequest(Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// An answer without uid, or with a uid that is not a number, reads as -1
						// and is treated as a refusal.
						int uid = response.optInt("uid", -1);
						if (uid == -1) {
							ToastUtils.show(LoginActivity.this, response.optString("msg"));
						} else {
							// commit writes the value before finish runs, so a page that reads
							// "uid" after this one closes sees it.
							getSharedPreferences("carrot3assist", MODE_PRIVATE).edit().putInt("uid", uid).commit();
							finish();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtils.show(LoginActivity.this, "请检查网络是否连接正常");
					}
				}));
	}
}
