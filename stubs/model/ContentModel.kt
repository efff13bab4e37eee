package model

// Stands in for the library resource description attached to a log record.
class ContentModel
