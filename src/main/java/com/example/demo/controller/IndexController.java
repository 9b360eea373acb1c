/*
 * Serves GET endpoints. The root path and "index" report the JVM's default locale country,
 * language and time zone ID as a JSON map. "/test/status" either answers with an OK map or throws
 * a TestException carrying a status taken from the cd parameter, which the controller advice turns
 * into the response.
 */
package com.example.demo.controller;

import com.example.demo.exception.TestException;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class IndexController {
    /**
     * Delegates so that both paths return the same map.
     */
    @GetMapping("/")
    public Map<String, String> getIndex() { return getIndexPage(); }

    @GetMapping("index")
    public Map<String, String> getIndexPage() {
        final Locale locale = Locale.getDefault();
        final TimeZone tz = TimeZone.getDefault();

        final Map<String, String> ret = new HashMap<>();
            ret.put("locale.country", locale.getCountry());
            ret.put("locale.language", locale.getLanguage());
            ret.put("tz", tz.getID());
        return ret;
    }

    @GetMapping("/test/status")
    public Map<String, String> test(@RequestParam(required = false) String cd) {
        System.out.println("statusCode:" + cd);
        // A missing cd or "200" falls through to the OK map. For example, cd=404 throws with
        // status 404, while cd=abc fails parsing and cd=999 is not a defined status, so both end
        // as 400.
        if (cd != null && !"200".equals(cd)) {
            TestException ex = new TestException();
            try {
                ex.testStatus = HttpStatus.valueOf(Integer.parseInt(cd));
            } catch (IllegalArgumentException e) {
                // cd is not a number or not a defined status: answer 400.
                ex.testStatus = HttpStatus.BAD_REQUEST;
            }
            throw ex;
        }
        Map<String, String> ret = new HashMap<>();
        ret.put("resut", "OK");
        return ret;
    }
}
