package selratra

/**
 * Carries a message that Question.accept sends to the owner.
 */
class QuestionError(message:String) : Exception(message)
