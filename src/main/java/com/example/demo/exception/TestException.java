package com.example.demo.exception;

import org.springframework.http.HttpStatus;

public class TestException extends RuntimeException {
    // Set by the thrower; ExceptionHandlerControllerAdvice answers with this status.
    public HttpStatus testStatus;
}
