/*
 * Drives the web endpoints through MockMvc against a full Spring Boot context, with no real
 * server. One test expects both the root and index paths to report the JVM's default locale
 * country, language and time zone ID as JSON. The other expects the status endpoint to answer 200
 * with a resut field of OK, and otherwise a plain body of handleTestException with an error
 * status.
 */
package com.example.demo;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

@SpringBootTest
@AutoConfigureMockMvc
class DemoApplicationTests {
    /**
     * Spring injects this; AutoConfigureMockMvc makes the MockMvc bean available.
     */
    @Autowired
    private MockMvc mvc;

    @Test
    void indexReturnsJvmDefaults() throws Exception {
        for (String path : new String[] {"/", "/index"}) {
            mvc.perform(get(path))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$['locale.country']").value(Locale.getDefault().getCountry()))
                .andExpect(jsonPath("$['locale.language']").value(Locale.getDefault().getLanguage()))
                .andExpect(jsonPath("$.tz").value(TimeZone.getDefault().getID()));
        }
    }

    @Test
    void statusAnswersOkOrTheGivenCode() throws Exception {
        mvc.perform(get("/test/status"))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.resut").value("OK"));
        // An explicit cd of 200 must give the same answer as no parameter.
        mvc.perform(get("/test/status").param("cd", "200"))
            .andExpect(status().isOk())
            .andExpect(jsonPath("$.resut").value("OK"));
        // A valid code other than 200 comes back as that status, with the handler's name as the
        // body.
        mvc.perform(get("/test/status").param("cd", "404"))
            .andExpect(status().isNotFound())
            .andExpect(content().string("handleTestException"));
        // A non-numeric code and a number that is no HTTP status both end in 400.
        for (String cd : new String[] {"abc", "999"}) {
            mvc.perform(get("/test/status").param("cd", cd))
                .andExpect(status().isBadRequest())
                .andExpect(content().string("handleTestException"));
        }
    }
}
